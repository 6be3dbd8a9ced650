/*
 * Holds two public TopicSimple lists, sale_topics and topics, side by side.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class TopicSimpleList {
    public List<TopicSimple> sale_topics;

    public List<TopicSimple> topics;
}
