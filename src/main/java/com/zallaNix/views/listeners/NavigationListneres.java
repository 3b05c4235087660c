package com.zallaNix.views.listeners;

/**
 * What a fragment asks of its host screen's toolbar and drawer.
 */
public interface NavigationListneres {
    void setNavigationDrawer();

    void setScreenTitle(String title);

    void setZallaNixLogo();
}
