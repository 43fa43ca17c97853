package app.strings

/** The string at this index of StringDecoder's table: StringDecoder.decode(this). */
val Int.decodeString: String
    get() = StringDecoder.decode(this)
