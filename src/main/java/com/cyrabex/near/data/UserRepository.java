/*
 * Wraps the Retrofit UserService calls for login, auth codes, user addresses and office buildings.
 * Each call turns the server's envelope into either its payload or a RequestException. The
 * envelope methods treat respcd "0000" as success and throw with respmsg on any other code. The
 * two login paths instead receive the raw HTTP Response and share parseLoginResponse, which reads
 * the session cookie from the headers and decodes the JSON body by hand. No state is kept beyond
 * the injected service, so the methods may be called in any order.
 */
package com.cyrabex.near.data;

import com.blueware.agent.android.instrumentation.GsonInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.UserService;
import com.cyrabex.near.data.service.json.CreateUserAddrSucc;
import com.cyrabex.near.data.service.json.LoginAuthCode;
import com.cyrabex.near.data.service.json.LoginUserReturn;
import com.cyrabex.near.data.service.json.OfficeBuilding;
import com.cyrabex.near.data.service.json.OfficeBuildingList;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;
import com.cyrabex.near.data.service.json.UserAddress;
import com.cyrabex.near.data.service.json.UserAddressList;

import java.lang.reflect.Type;
import java.util.List;

import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class UserRepository {

    private UserService userService;

    public UserRepository(UserService userService) {
        this.userService = userService;
    }

    public LoginUserReturn getLoginedUserInfo(String tel, String auth_code, int login_type,
                                              String device_id, String loginver, String basever, String device_type,
                                              String refer, double longitude, double latitude) throws RequestException {

        // Asks for the raw Response rather than a decoded envelope, so parseLoginResponse can read
        // the headers as well as the body.
        Response response = userService.getLoginedUserInfoIncludeHeader(tel, auth_code, login_type, device_id,
                loginver, basever, device_type, refer, longitude, latitude);
        LoginUserReturn loginUserReturn = parseLoginResponse(response);
        return loginUserReturn;
    }

    /**
     * Takes the first Set-Cookie header and ignores any later ones; the cookie stays "" if there
     * is none. It then decodes the body bytes as ResponseDataWrapper<LoginUserReturn>. Any failure
     * while decoding becomes a RequestException with a fixed message, including a body that is not
     * a TypedByteArray. A non-"0000" respcd becomes a RequestException carrying both respcd and
     * respmsg.
     */
    private LoginUserReturn parseLoginResponse(Response response) {

        String cookie = "";
        List<Header> headers = response.getHeaders();
        for (Header header : headers) {
            if (header.getName().equals("Set-Cookie")) {
                cookie = header.getValue();
                break;
            }
        }
        ResponseDataWrapper<LoginUserReturn> loginUserReturnWrapper = null;
        Gson gson = new Gson();
        try {
            // new String(byte[]) decodes with the platform default charset.
            String bodyString = new String(((TypedByteArray) response.getBody()).getBytes());
            // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
            // builds data as a LoginUserReturn instead of a generic map.
            Type type = new TypeToken<ResponseDataWrapper<LoginUserReturn>>() {
            }.getType();
            loginUserReturnWrapper = GsonInstrumentation.fromJson(gson, bodyString, type);
        } catch (Exception e) {
            System.out.println("登陆接口返回异常" + "----->" + e.toString());
            throw new RequestException("数据出错，请刷新页面！");
        }
        if (loginUserReturnWrapper.respcd.equals("0000")) {

            // A fresh object is built, so only cookie, user_id and is_first reach the caller; any
            // other fields decoded into data are dropped.
            LoginUserReturn loginUserReturn = new LoginUserReturn();
            loginUserReturn.cookie = cookie;
            loginUserReturn.user_id = loginUserReturnWrapper.data.user_id;
            loginUserReturn.is_first = loginUserReturnWrapper.data.is_first;
            System.out.println("登陆接口返回" + "----->" + loginUserReturn.toString());
            return loginUserReturn;

        } else {
            // Only the login path fills the error code; the other methods here use the
            // message-only constructor, so their getErrorCode() returns "".
            throw new RequestException(loginUserReturnWrapper.respcd, loginUserReturnWrapper.respmsg);
        }
    }

    /**
     * beginPos and fetchSize go straight to the service as paging values, and the list comes back
     * exactly as deserialized from data.addrs.
     */
    public List<UserAddress> getUserAddresses(String userId, int beginPos, int fetchSize) throws RequestException {

        ResponseDataWrapper<UserAddressList> responseDataWrapper = userService.getUserAddrs(userId, beginPos, fetchSize);
        if (responseDataWrapper.respcd.equals("0000")) {
            return responseDataWrapper.data.addrs;
        } else {
            throw new RequestException(responseDataWrapper.respmsg);
        }
    }

    public CreateUserAddrSucc createUserAddress(String userId, String phone, String tel, String addrInfo) throws RequestException {

        ResponseDataWrapper<CreateUserAddrSucc> responseDataWrapper = userService.createNewAddr(userId, phone, tel, addrInfo);
        if (responseDataWrapper.respcd.equals("0000")) {
            return responseDataWrapper.data;
        } else {
            throw new RequestException(responseDataWrapper.respmsg);
        }
    }

    /**
     * Returns true on success and never returns false, because every other respcd throws.
     */
    public boolean updateUserAddress(String userId, String phone, String tel, String addrInfo, String addrId) {

        ResponseDataWrapper<?> responseDataWrapper = userService.updateAddr(userId, phone, tel, addrInfo, addrId);
        if (responseDataWrapper.respcd.equals("0000")) {
            return true;
        } else {
            throw new RequestException(responseDataWrapper.respmsg);
        }
    }

    public List<OfficeBuilding> getOfficeBuildings(String areaId, int beginPos, int fetchSize) throws RequestException {

        ResponseDataWrapper<OfficeBuildingList> responseDataWrapper = userService.getOfficeBuildingList(areaId, beginPos, fetchSize);
        if (responseDataWrapper.respcd.equals("0000")) {
            return responseDataWrapper.data.buildings;
        } else {
            throw new RequestException(responseDataWrapper.respmsg);
        }

    }

    /**
     * Same cookie-and-body parsing as getLoginedUserInfo, but only tel, auth_code, device_id and
     * refer are sent.
     */
    public LoginUserReturn loginByTel(String tel, String auth_code, String device_id, String refer) {
        Response response = userService.loginByTel(tel, auth_code, device_id, refer);
        LoginUserReturn loginUserReturn = parseLoginResponse(response);
        return loginUserReturn;
    }

    public LoginAuthCode getAuthCode(String tel) {
        ResponseDataWrapper<LoginAuthCode> responseDataWrapper = userService.getAuthCode(tel);
        if (responseDataWrapper.respcd.equals("0000")) {
            return responseDataWrapper.data;
        } else {
            throw new RequestException(responseDataWrapper.respmsg);
        }
    }

}
