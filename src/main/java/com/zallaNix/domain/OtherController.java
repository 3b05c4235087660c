package com.zallaNix.domain;

/**
 * Controller for the other screens. It has access to the Rest APIs and the event bus.
 *
 */
public class OtherController extends BaseController {
}
