/*
 * Declares an empty class that has no members.
 */
package me.alletix.mod;

public class ProfileActions {
}
