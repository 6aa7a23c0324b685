package com.telvolia.mcsappframework.http.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Call 操作：NameSpace 写成 &lt;Call&gt; 的默认命名空间，RequestPackJson 为请求包的 JSON 文本
 */
@Root(name = "Call")
public class RequestModel {
    @Attribute(name = "xmlns")
    public String NameSpace;

    @Element(name = "RequestPackJson")
    public String RequestPackJson;
}
