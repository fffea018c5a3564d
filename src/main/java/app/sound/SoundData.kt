package app.sound

import app.breaks.AppSettings
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

private val codec = Json { ignoreUnknownKeys = true }

/** A stored sound (the JSON of an [AppSettings]); blank or unreadable is the default sound. */
fun toSoundData(json: String): AppSettings =
    if (json.isBlank()) AppSettings()
    else try {
        codec.decodeFromString(AppSettings.serializer(), json)
    } catch (e: SerializationException) {
        AppSettings()
    }

/** The stored form of [sound], read back by [toSoundData]. */
fun fromSoundData(sound: AppSettings): String = codec.encodeToString(AppSettings.serializer(), sound)
