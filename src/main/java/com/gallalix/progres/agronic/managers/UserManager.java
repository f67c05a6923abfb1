/*
 * Holds the current user as a static int shared app-wide, starting at 0.
 */
package com.gallalix.progres.agronic.managers;

public class UserManager {

    public static int user = 0;

    public static int currentUser() {
        return user;
    }

}
