package app.listeners

class PropertyLineParser(private val loader: AssetLoader): (String) -> Unit{
    override fun invoke(line: String) {
        // Expects "key value" separated by the first space (the value may hold more); a line
        // without a space throws on split[1].
        val split = line.split(" ", limit = 2)
        loader.results[split[0]] = split[1]
    }
}
