/*
 * Result of TopicRepository.createTopic, carrying the id of the new topic.
 */
package com.cyrabex.near.data.service.json;

public class CreateTopicResult {
	public String topic_id;
}
