// Stand-in for the Baidu map SDK's RouteGuideKind: the kinds of turn a route guide shows.
package com.baidu.mapapi.bikenavi.model;

/**
 * There are only five kinds here; the SDK's enum has more.
 */
public enum RouteGuideKind {
    NONE, FRONT, RIGHT, BACK, LEFT
}
