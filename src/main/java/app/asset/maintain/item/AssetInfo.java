/*
 * Immutable holder that groups six label and value pairs describing one asset. AssetInfoAdapter
 * binds them together as a single row. The fields are final, but the InfoItem objects they point
 * to keep a mutable title and content.
 */
package app.asset.maintain.item;

public final class AssetInfo {
        public final InfoItem assetType;
        public final InfoItem purchaseDate;
        public final InfoItem contractCode;
        public final InfoItem provider;
        public final InfoItem serialNumber;
        public final InfoItem specification;

        /**
         * No argument is checked here. AssetInfoAdapter reads title and content from each one, so
         * each must be non-null by the time it is bound.
         */
        public AssetInfo(InfoItem assetType, InfoItem purchaseDate, InfoItem contractCode, InfoItem provider, InfoItem serialNumber, InfoItem specification) {
            this.assetType = assetType;
            this.purchaseDate = purchaseDate;
            this.contractCode = contractCode;
            this.provider = provider;
            this.serialNumber = serialNumber;
            this.specification = specification;
        }
    }
