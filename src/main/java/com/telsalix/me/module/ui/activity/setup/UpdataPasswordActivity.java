package com.telsalix.me.module.ui.activity.setup;

import com.telsalix.me.module.ui.activity.login.RetrievePasswordActivity;

/**
 * 修改密码 from the settings: the password screen that resets by SMS code ("找回登录密码 修改密码"),
 * for the signed-in phone the settings hand on.
 */
public class UpdataPasswordActivity extends RetrievePasswordActivity {
}
