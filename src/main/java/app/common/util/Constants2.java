/*
 * Holds the string keys for the logged-in user's shared-preferences store: the file name and the
 * keys for the last login mobile number, login info and user info.
 */
package app.common.util;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Constants2 {

    @NotNull
    public static final String userInfoSpName = "userinfo_sp";         // 登录用户sp->name
    @NotNull
    public static final String lastLoginMobileKey = "last_login_mobile"; //上次登录手机号
    @NotNull
    public static final String loginInfoKey = "login_info";              //登录key
    @NotNull
    public static final String userInfoKey = "user_info";                 //用户信息key

    /**
     * Shared holder instance, built through the marker constructor, which only delegates to the
     * no-argument one.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public Constants2() {
    }

    public static final class Companion {

        public Companion() {

        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
