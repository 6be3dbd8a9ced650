/*
 * Declares the blocking HTTP calls for user sign-in, office-building lookup and delivery
 * addresses, which a Retrofit adapter turns into requests against a base URL set elsewhere. Reads
 * send query parameters and writes send form-encoded bodies. Most calls return
 * ResponseDataWrapper, whose data field carries the typed payload beside respcd and respmsg. The
 * two login calls return the raw Response instead, so the caller can read the headers and parse
 * the body itself.
 */
package com.cyrabex.near.data.service;

import com.cyrabex.near.data.service.json.CreateUserAddrSucc;
import com.cyrabex.near.data.service.json.LoginAuthCode;
import com.cyrabex.near.data.service.json.OfficeBuildingList;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;
import com.cyrabex.near.data.service.json.UserAddressList;

import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface UserService {

    /**
     * Offset and pagesize go into the query string unchanged, so activity_id "7", offset 20 and
     * pagesize 10 produce ?activity_id=7&offset=20&pagesize=10.
     */
    @GET("/get_building_list")
    public ResponseDataWrapper<OfficeBuildingList> getOfficeBuildingList(
            @Query("activity_id") String activity_id,
            @Query("offset") int offset, @Query("pagesize") int pagesize);

    @GET("/auth_code")
    public ResponseDataWrapper<LoginAuthCode> getAuthCode(
            @Query("telephone") String telephone);

    /**
     * Coordinates go out as strings here but as doubles on /login. Retrofit writes a double
     * through its string form, so 116.3 is sent as "116.3" either way.
     */
    @FormUrlEncoded
    @POST("/login_by_tel")
    public Response loginByTel(@Field("telephone") String telephone,
            @Field("auth_code") String auth_code,
            @Field("longitude") String lon,
            @Field("latitude") String lat);


    @FormUrlEncoded
    @POST("/login")
    public Response getLoginedUserInfoIncludeHeader(
            @Field("openid") String openId, @Field("nickname") String nickname,
            @Field("sex") int sex, @Field("province") String province,
            @Field("city") String city, @Field("country") String country,
            @Field("avatar") String avatar, @Field("unionid") String unionid,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude);

    /**
     * The consingee argument is sent under the form key contact, and the created address's id
     * comes back in CreateUserAddrSucc.addr_id.
     */
    @FormUrlEncoded
    @POST("/create_addr")
    public ResponseDataWrapper<CreateUserAddrSucc> createNewAddr(
            @Field("contact") String consingee, @Field("mobile") String mobile,
            @Field("building_id") String building_id,
            @Field("detailed_addr") String detailed_addr);

    @GET("/get_addr_list")
    public ResponseDataWrapper<UserAddressList> getUserAddrs(
            @Query("activity_id") String activityId,
            @Query("offset") int offset, @Query("pagesize") int pageSize);

    /**
     * The address key here is id, while updateAddr sends addr_id. The raw wrapper type leaves data
     * untyped, so callers can rely only on respcd and respmsg.
     */
    @FormUrlEncoded
    @POST("/delete_addr")
    public ResponseDataWrapper detaleAddr(@Field("id") String static_id);

    @FormUrlEncoded
    @POST("/update_addr")
    public ResponseDataWrapper updateAddr(@Field("addr_id") String addr_id,
            @Field("contact") String consingee, @Field("mobile") String mobile,
            @Field("building_id") String building_id,
            @Field("detailed_addr") String detailed_addr);

}
