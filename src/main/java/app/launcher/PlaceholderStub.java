package app.launcher;

public class PlaceholderStub {
}
