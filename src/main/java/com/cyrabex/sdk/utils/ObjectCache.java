/*
 * Holds one process-wide key-value map that put creates lazily. A read can drop the whole map,
 * after which each get returns null until the next put.
 */
package com.cyrabex.sdk.utils;

import java.util.HashMap;
import java.util.Map;

public final class ObjectCache
{
  private static ObjectCache instance = new ObjectCache();
  private Map<String, Object> cache = null;

  public static ObjectCache getInstance()
  {
    return instance;
  }

  private ObjectCache()
  {
  }

  /**
   * Returns null when no map exists or the key is absent.
   */
  public final Object getCachedValue(String key, boolean isSuicide)
  {
    Object obj = null;
    if (this.cache != null)
    {
      obj = this.cache.get(key);

      // the whole cache is dropped after a read unless the flag is set
      if (!isSuicide)
        this.cache = null;
    }
    return obj;
  }

  public final void put(String key, Object value)
  {
    if (this.cache == null) {
      this.cache = new HashMap<String, Object>();
    }

    this.cache.put(key, value);
  }
}
