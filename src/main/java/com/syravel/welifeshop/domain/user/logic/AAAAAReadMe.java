package com.syravel.welifeshop.domain.user.logic;

/**
 * =============================================================
 * <p/>
 * 类命名统一使用大写字母（大驼峰）
 * <p/>
 * 例如：
 * <p/>
 * 登录书写为  public class LoginLogic
 * <p/>
 * 注册书写为  public class RegisterLogic
 * <p/>
 * =============================================================
 */
public class AAAAAReadMe {

}
