/*
 * Static demos that build a sample YmmCObject, print its inner object, and print the Gson JSON for
 * it. Both methods print through System.out, each line prefixed with YmmJavaUtils.Tag(). e0 also
 * parses the JSON back into a YmmJsonCObject.
 */
package io.ymm.c;

import com.google.gson.Gson;

import io.ymm.YmmJavaUtils;

public class YmmCreateYmmCObject {


  public static YmmCObject e() {

    YmmCObject sampleYmmCObject = new YmmCObject();

    System.out.println(YmmJavaUtils.Tag() + ":"+sampleYmmCObject.jsonCObject().toString());


    Gson gsonOut = new Gson();

    // Only the inner YmmJsonCObject is serialized, not the YmmCObject wrapper.
    String result = gsonOut.toJson(sampleYmmCObject.jsonCObject());

    System.out.println(YmmJavaUtils.Tag() + ":json..."+result);


    return sampleYmmCObject;
  }


  // Serializes the sample object and parses the JSON back into a new instance.
  public static YmmCObject e0() {

    YmmCObject sampleYmmCObject = new YmmCObject();

    System.out.println(YmmJavaUtils.Tag() + ":"+sampleYmmCObject.jsonCObject().toString());

    Gson gsonOut = new Gson();

    String json = gsonOut.toJson(sampleYmmCObject.jsonCObject());

    System.out.println(YmmJavaUtils.Tag() + ":json..."+json);


    // The parsed copy is only printed; the method returns the original sample, not this object.
    YmmJsonCObject inObject = gsonOut.fromJson(json, YmmJsonCObject.class);

    System.out.println(YmmJavaUtils.Tag() + ":new json c object..."+inObject.toString());


    return sampleYmmCObject;
  }



}
