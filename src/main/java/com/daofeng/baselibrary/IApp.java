/*
 * Build flags and a channel name that the application supplies to the library, each read through a
 * getter.
 */
package com.daofeng.baselibrary;

/**
 * What the application tells the library about its build.
 */
public interface IApp {
    boolean isDebug();

    boolean isLog();

    boolean isHttpDebug();

    String walleChannel();
}
