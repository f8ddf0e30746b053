// Stand-in for Forge's config values: a boolean setting held in memory.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class BooleanValue {
        private Boolean value;

        public BooleanValue(Boolean defaultValue) {
            this.value = defaultValue;
        }

        public Boolean get() {
            return value;
        }

        public void set(Boolean value) {
            this.value = value;
        }
    }
}
