/*
 * Immutable holder for the string fields of a push notification, read back through getters.
 * Because the class is abstract, concrete messages are subclasses. Those subclasses build it in
 * one of three ways. The full constructor stores arguments directly. The mask constructor first
 * swaps flagged arguments for defaults and then delegates to it. The no-argument constructor
 * delegates with every flag set.
 */
package com.norrarex.lib.messaging;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PushMessage {
    /**
     * Each field is final and set exactly once by the full constructor. Any of them may hold null.
     */
    private final String type;
    private final String campaignId;
    private final String deepLink;
    private final String subtitle;
    private final String priority;
    private final String action;
    private final String category;
    private final String channel;
    private final String messageId;
    private final String imageUrl;
    private final String data;
    private final String title;
    private final String body;
    private final String sound;
    private final String sender;

    /**
     * Copies arguments to fields as given, with no null checks, so every getter can return null.
     */
    public PushMessage(String type, String campaignId, String deepLink, String subtitle, String icon
        , String color, String tag, String badge, String clickAction, String priority
        , String action, String category, String channel, Boolean contentAvailable, String messageId, String imageUrl, String data
        , String title, String body, String sound, String sender) {
        this.type = type;
        this.campaignId = campaignId;
        this.deepLink = deepLink;
        this.subtitle = subtitle;
        this.priority = priority;
        this.action = action;
        this.category = category;
        this.channel = channel;
        this.messageId = messageId;
        this.imageUrl = imageUrl;
        this.data = data;
        this.title = title;
        this.body = body;
        this.sound = sound;
        this.sender = sender;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public PushMessage(String type, String campaignId, String deepLink, String subtitle, String icon
        , String color, String tag, String badge, String clickAction, String priority
        , String action, String category, String channel, Boolean contentAvailable, String messageId, String imageUrl, String data
        , String title, String body, String sound, String sender, int mask, DefaultConstructorMarker marker) {
        // Bit n flags argument n, counting from zero. For example, mask 0x3 nulls type and
        // campaignId. contentAvailable is the only argument whose default is Boolean.FALSE instead
        // of null, and marker is never read.
        this((mask & 1) != 0 ? null : type, (mask & 2) != 0 ? null : campaignId, (mask & 4) != 0 ? null : deepLink,
                (mask & 8) != 0 ? null : subtitle, (mask & 0x10) != 0 ? null : icon, (mask & 0x20) != 0 ? null : color,
                (mask & 0x40) != 0 ? null : tag, (mask & 0x80) != 0 ? null : badge,
                (mask & 0x100) != 0 ? null : clickAction, (mask & 0x200) != 0 ? null : priority,
                (mask & 0x400) != 0 ? null : action, (mask & 0x800) != 0 ? null : category,
                (mask & 0x1000) != 0 ? null : channel, (mask & 0x2000) != 0 ? Boolean.FALSE : contentAvailable,
                (mask & 0x4000) != 0 ? null : messageId, (mask & 0x8000) != 0 ? null : imageUrl,
                (mask & 0x10000) != 0 ? null : data, (mask & 0x20000) != 0 ? null : title,
                (mask & 0x40000) != 0 ? null : body, (mask & 0x80000) != 0 ? null : sound,
                (mask & 0x100000) != 0 ? null : sender);
    }

    /**
     * 2097151 equals 0x1FFFFF, the low 21 bits, one for each argument. Every field therefore ends
     * up null.
     */
    public PushMessage() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, 2097151, null);
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getSound() {
        return sound;
    }

    public final String getSender() {
        return sender;
    }

    /**
     * The only getter left non-final, so a subclass may report its own type.
     */
    public String getType() {
        return type;
    }

    public final String getData() {
        return data;
    }

    public final String getDeepLink() {
        return deepLink;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getPriority() {
        return priority;
    }

    public final String getBody() {
        return body;
    }

    public final String getTitle() {
        return title;
    }

    public final String getAction() {
        return action;
    }

    public final String getCampaignId() {
        return campaignId;
    }

    public final String getCategory() {
        return category;
    }

    public final String getChannel() {
        return channel;
    }

    public final String getMessageId() {
        return messageId;
    }
}
