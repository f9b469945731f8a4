package app.listeners

class PropertyLineParser(private val loader: AssetLoader): (String) -> Unit{
    override fun invoke(line: String) {
        // Expects "key value" separated by a single space; a line without a space throws on
        // split[1].
        val split = line.split(" ")
        loader.results[split[0]] = split[1]
    }
}
