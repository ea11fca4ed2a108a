/*
 * Holds a session's auth token, which is supplied when the session is constructed.
 */
package com.seltatix.apps.NomNomStock.Model;

public class OloSession {

    public OloSession(String authToken){
        this.authToken = authToken;
    }

    public String authToken;
}
