/*
 * Stand-in for Facebook Audience Network's ad type, handed to the listener's callbacks.
 */
package com.facebook.ads;

public interface Ad {
}
