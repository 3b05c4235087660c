package com.zallaNix.framework.domain;

/**
 * Marker interface for usecase
 *
 */
public interface UseCase {
}
