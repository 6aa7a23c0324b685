/*
 * A missing CallResult parses as null instead of failing, and other children of CallResponse are
 * ignored.
 */
package com.telvolia.mcsappframework.http.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Call 操作的返回：&lt;CallResult&gt; 为结果包的 JSON 文本
 */
@Root(name = "CallResponse", strict = false)
public class ResponseModel {
    @Element(name = "CallResult", required = false)
    public String result;
}
