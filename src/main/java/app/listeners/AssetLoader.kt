/*
 * Reads the activity's named asset line by line, letting PropertyLineParser fill results, then
 * posts the filled map to the view model's propertiesData.
 */
package app.listeners

class AssetLoader(private val host: VendorMapObserver, val results: MutableMap<String, String>) : () -> Unit {
    override fun invoke() {
        val activity = host.activity
        activity.resources
            .assets
            .open(activity.assetFileName)
            .bufferedReader()
            .use { reader ->
                reader.forEachLine(PropertyLineParser(this))
            }
        activity.mMainModel
            .propertiesData.postValue(results)
    }
}
