/*
 * Mutable record for one topic: id, title, image, distance, description, an int type and a
 * PanicGoodInfo that may be null. Getters and setters cover every field, and equals and hashCode
 * both use all seven fields, so two instances with the same values act as one key in hash-based
 * collections.
 */
package com.cyrabex.near.data.service.json;

public class TopicSimple extends NearJson {

    private String topic_id;
    private String title;
    private String head_image;
    private String distance;
    private String describe;
    private int type;
    private PanicGoodInfo panic_good;

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    /**
     * Alias of getDistance; setDis and setDistance write the same field, so the later call wins.
     */
    public String getDis() {
        return distance;
    }

    public void setDis(String dis) {
        this.distance = dis;
    }

    /**
     * Alias of getDescribe; setDescription and setDescribe share the describe field as well.
     */
    public String getDescription() {
        return describe;
    }

    public void setDescription(String description) {
        this.describe = description;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public PanicGoodInfo getPanic_good() {
        return panic_good;
    }

    public void setPanic_good(PanicGoodInfo panic_good) {
        this.panic_good = panic_good;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // TopicSimple even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        TopicSimple that = (TopicSimple) o;

        // The cheap int check runs first; each reference field is then compared null-safely, where
        // two nulls count as equal and a single null as different.
        if (type != that.type) return false;
        if (describe != null ? !describe.equals(that.describe) : that.describe != null)
            return false;
        if (distance != null ? !distance.equals(that.distance) : that.distance != null)
            return false;
        if (head_image != null ? !head_image.equals(that.head_image) : that.head_image != null)
            return false;
        // Relies on PanicGoodInfo's own equals, so whether two topics match depends on how that
        // class defines equality.
        if (panic_good != null ? !panic_good.equals(that.panic_good) : that.panic_good != null)
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (topic_id != null ? !topic_id.equals(that.topic_id) : that.topic_id != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields as equals, so equal objects get equal hashes: each step
        // multiplies by 31 and adds the next field's hash, or 0 for null. Example with only type 2
        // set: 0, 0, 0, 0, then 2, 62, and finally 1922.
        int result = topic_id != null ? topic_id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (head_image != null ? head_image.hashCode() : 0);
        result = 31 * result + (distance != null ? distance.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + (describe != null ? describe.hashCode() : 0);
        result = 31 * result + (panic_good != null ? panic_good.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TopicSimple{" +
                "topic_id='" + topic_id + '\'' +
                ", title='" + title + '\'' +
                ", head_image='" + head_image + '\'' +
                ", distance='" + distance + '\'' +
                ", type=" + type +
                ", describe='" + describe + '\'' +
                ", panic_good=" + panic_good +
                '}';
    }
}
