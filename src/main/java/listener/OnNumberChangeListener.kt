package listener

// Quantity typed into a list item's number box: the item's SKU id, its adapter position and the new count
typealias OnNumberChangeListener = (skuId: String, position: Int, count: Int) -> Unit
