package com.daofeng.baselibrary.base;

import java.io.Serializable;

/**
 * Base of the app's beans. It declares nothing; it makes every bean Serializable so beans can
 * travel as Intent extras.
 */
public class BaseBean implements Serializable {
}
