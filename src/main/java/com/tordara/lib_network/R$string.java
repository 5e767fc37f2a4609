/*
 * Declares no members, and its constructor throws a NullPointerException, so no instance can be
 * made.
 */
package com.tordara.lib_network;

public final class R$string {

    public R$string() {
        throw null;
    }
}
