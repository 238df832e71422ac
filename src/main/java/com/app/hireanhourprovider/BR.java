/*
 * Declares one binding-field identifier constant, _all, whose value is 0.
 */
package com.app.hireanhourprovider;

public class BR {
    public static final int _all = 0;
}
