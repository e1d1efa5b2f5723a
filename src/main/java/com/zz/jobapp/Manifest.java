/*
 * Holds the custom permission name strings for messaging and push, as constants that code can
 * reference instead of repeating literals.
 */
package com.zz.jobapp;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE="com.zz.jobapp.permission.C2D_MESSAGE";

        public static final String JPUSH_MESSAGE="com.zz.jobapp.permission.JPUSH_MESSAGE";

        /**
         * Unlike the others, this name is prefixed with "com.zz.jobapp.push" rather than
         * "com.zz.jobapp".
         */
        public static final String MESSAGE="com.zz.jobapp.push.permission.MESSAGE";

        public static final String MIPUSH_RECEIVE="com.zz.jobapp.permission.MIPUSH_RECEIVE";

        public static final String PROCESS_PUSH_MSG="com.zz.jobapp.permission.PROCESS_PUSH_MSG";

        public static final String PUSH_PROVIDER="com.zz.jobapp.permission.PUSH_PROVIDER";

        public static final String PUSH_WRITE_PROVIDER="com.zz.jobapp.permission.PUSH_WRITE_PROVIDER";
    }
}
