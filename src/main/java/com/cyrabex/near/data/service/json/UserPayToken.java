/*
 * Adds a public token string to the fields of ResponseContainer.
 */
package com.cyrabex.near.data.service.json;

public class UserPayToken extends ResponseContainer{
    public String token;
}
