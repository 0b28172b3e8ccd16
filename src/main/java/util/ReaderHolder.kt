package util

/** Holds the reader (a java.io.BufferedReader) that app.reader.LineIterator reads line by line. */
class ReaderHolder(var source: Any?)
