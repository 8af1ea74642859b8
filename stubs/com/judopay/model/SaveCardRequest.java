// Stand-in for the Judopay Android SDK: a request to save a card.
package com.judopay.model;

public final class SaveCardRequest {
    private final Builder values;

    private SaveCardRequest(Builder values) {
        this.values = values;
    }

    /**
     * Only card number and consumer reference are readable; other builder values are held
     * unexposed, unlike the SDK request.
     */
    public String getCardNumber() {
        return values.cardNumber;
    }

    public String getConsumerReference() {
        return values.consumerReference;
    }

    public static final class Builder {
        private String judoId;
        private String cardNumber;
        private String expiryDate;
        private String cv2;
        private Address cardAddress;
        private String emailAddress;
        private String consumerReference;

        public Builder setJudoId(String judoId) { this.judoId = judoId; return this; }
        public Builder setCardNumber(String cardNumber) { this.cardNumber = cardNumber; return this; }
        public Builder setExpiryDate(String expiryDate) { this.expiryDate = expiryDate; return this; }
        public Builder setCv2(String cv2) { this.cv2 = cv2; return this; }
        public Builder setCardAddress(Address cardAddress) { this.cardAddress = cardAddress; return this; }
        public Builder setEmailAddress(String emailAddress) { this.emailAddress = emailAddress; return this; }
        public Builder setConsumerReference(String consumerReference) { this.consumerReference = consumerReference; return this; }

        public SaveCardRequest build() {
            return new SaveCardRequest(this);
        }
    }
}
