/*
 * Builds the sign from four values and posts it to the handler. Because of that, execute can run
 * on any thread and the verify screen still gets the result on the main thread.
 */
package com.zz.jobapp.face;

import com.google.common.hash.Hashing;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 获取签名: SHA-1 (upper-case hex) of appId, userId, nonce and version, sorted and joined, posted
 * to the {@link AppHandler}. A sign the face service accepts also takes the SIGN ticket, which only
 * the app server holds: the server-made sign comes in VerifyUserBean.sign. The mode (e.g.
 * "data_mode_grade") names the verification the sign is for; it is not one of the signed values.
 */
public class SignUseCase {
    private static final String VERSION = "1.0.0";
    private final AppHandler appHandler;

    public SignUseCase(AppHandler appHandler) {
        this.appHandler = appHandler;
    }

    public void execute(String mode, String appId, String userId, String nonce) {
        List<String> values = new ArrayList<>();
        values.add(appId);
        values.add(userId);
        values.add(nonce);
        values.add(VERSION);
        // Drops null values so the sort cannot fail on them; the sign is then made from the values
        // that remain.
        values.removeAll(Collections.singleton(null));
        // Natural string order: with appId "b", userId "a" and nonce "c", the joined text is
        // "1.0.0abc", since digits sort before letters.
        Collections.sort(values);
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            builder.append(value);
        }
        String sign = Hashing.sha1().hashString(builder, Charset.forName("UTF-8")).toString().toUpperCase();

        appHandler.sendMessage(appHandler.obtainMessage(AppHandler.WHAT_SIGN, sign));
    }
}
