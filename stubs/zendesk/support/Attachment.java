// Stands in for the Zendesk Support SDK's uploaded file.
package zendesk.support;

public class Attachment {

    Long id;
    String fileName;
    String contentType;
    String contentUrl;
    Long size;

    Attachment(long id, String fileName, String contentType, String contentUrl, long size) {
        this.id = id;
        this.fileName = fileName;
        this.contentType = contentType;
        this.contentUrl = contentUrl;
        this.size = size;
    }

    public String getFileName() {
        return fileName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
