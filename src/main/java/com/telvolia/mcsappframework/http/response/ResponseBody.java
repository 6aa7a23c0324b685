/*
 * A Body lacking CallResponse still parses, leaving CallResponse null; other children are ignored.
 */
package com.telvolia.mcsappframework.http.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class ResponseBody {
    @Element(name = "CallResponse", required = false)
    public ResponseModel CallResponse;
}
