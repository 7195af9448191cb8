// Stand-in for youth Banner 1.4's Transformer: the page animations by name.
package com.youth.banner;

/**
 * Only DepthPage exists here; the library offers many page animations.
 */
public enum Transformer {
    DepthPage
}
