/*
 * Holds one YmmJsonCObject, created with fixed sample values, which can be read or replaced.
 */
package io.ymm.c;

public class YmmCObject {

  private YmmJsonCObject _jsonCObject = null;

  public YmmCObject() {
    _jsonCObject = new YmmJsonCObject("cObject",100, true, 3.14);
  }


  public YmmJsonCObject jsonCObject() {
    return _jsonCObject;
  }

  public void jsonCObject(YmmJsonCObject value) {
    _jsonCObject = value;
  }


}
