/*
 * Empty view contract that declares nothing beyond what BaseView provides.
 */
package com.zallaNix.mvp.views;

public interface SettingView extends BaseView {
}
