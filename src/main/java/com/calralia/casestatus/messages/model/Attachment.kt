/*
 * Maps a JSON:API resource of type "files" onto nullable fields for the file's URL, content type,
 * name and extension, each read from its snake_case key.
 */
package com.calralia.casestatus.messages.model

import com.calralia.casestatus.models.BaseResource
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

/** A file attached to a message. */
@Type("files")
class Attachment : BaseResource() {
    @JsonProperty("url")
    var url: String? = null

    @JsonProperty("content_type")
    var contentType: String? = null

    @JsonProperty("file_name")
    var fileName: String? = null

    @JsonProperty("file_extension")
    var fileExtension: String? = null
}
