package com.zallaNix.domain;

/**
 * Controller for the settings screen. It has access to the Rest APIs and the event bus.
 *
 */
public class SettingController extends BaseController {
}
