/*
 * Wraps a single Topic object under the public field topic.
 */
package com.cyrabex.near.data.service.json;

public class TopicDetail {
    public Topic topic;
}
