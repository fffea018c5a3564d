package app.sound

import app.breaks.Sound
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Stored JSON with fields that Sound does not declare still decodes.
 */
private val codec = Json { ignoreUnknownKeys = true }

/** A stored sound (the JSON of an [Sound]); blank or unreadable is the default sound. */
fun decodeSound(json: String): Sound =
    if (json.isBlank()) Sound()
    else try {
        codec.decodeFromString(Sound.serializer(), json)
    } catch (e: SerializationException) {
        Sound()
    }

/** The stored form of [sound], read back by [decodeSound]. */
fun encodeSound(sound: Sound): String = codec.encodeToString(Sound.serializer(), sound)
