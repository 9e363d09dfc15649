/*
 * Declares only an empty public class with no members.
 */
package com.welvilio.hpgp.selfsdk.util;

public class Util {
}
