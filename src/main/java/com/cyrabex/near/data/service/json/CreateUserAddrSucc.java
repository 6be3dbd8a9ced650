/*
 * Payload of UserService.createNewAddr: a result string and addr_id, the id of the created
 * address.
 */
package com.cyrabex.near.data.service.json;

public class CreateUserAddrSucc {
    public String result;
    public String addr_id;
}
