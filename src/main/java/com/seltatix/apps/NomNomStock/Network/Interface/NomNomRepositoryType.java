/*
 * Declares the base contract that every repository interface here extends: a single call that
 * removes persisted user data and may throw any Exception.
 */
package com.seltatix.apps.NomNomStock.Network.Interface;

public interface NomNomRepositoryType {

   void removePersistedUserData() throws Exception;
}
