package com.zallaNix.model.entities.response;

/**
 * Class to be used as a base for response entities.
 */
public class BaseResponse<T> {
}
