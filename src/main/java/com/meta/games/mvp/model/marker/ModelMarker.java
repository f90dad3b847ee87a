package com.meta.games.mvp.model.marker;

/**
 * model接口标识
 */
public interface ModelMarker {
}
