package com.zallaNix.domain;

/**
 * Controller for the prayer times screen. It has access to the Rest APIs and the event bus.
 *
 */
public class PrayerTimesController extends BaseController {

}
