package com.dradalio.main;

/** Callback that the app hands to the SDK (AppConnect.setMethodRewrite). */
public interface JuZiListener {
}
